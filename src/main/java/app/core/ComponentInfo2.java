/*
 * Plain data holder describing a component: its name, numeric type with a readable type name,
 * intent action and source. Gson maps each field to the JSON key given in @SerializedName, so
 * renaming a Java field leaves the JSON format unchanged.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

public class ComponentInfo2 {

    @SerializedName("componentName")
    public String componentName;

    @SerializedName("componentType")
    public int componentType;

    @SerializedName("componentTypeName")
    public String componentTypeName;

    @SerializedName("intentAction")
    public String intentAction;

    @SerializedName("from")
    public String from;

    public ComponentInfo2(String componentName, int componentType, String componentTypeName, String intentAction, String from){
        this.componentName = componentName;
        this.componentType = componentType;
        this.componentTypeName = componentTypeName;
        this.intentAction = intentAction;
        this.from = from;
    }

}
