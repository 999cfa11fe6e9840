package app.core;

import qj.c_2;

public class ComponentInfo2 {

    @c_2("componentName")
    public String componentName;

    /**
     * componentType is numeric here, while ComponentBridge.getComponentType returns a String.
     */
    @c_2("componentType")
    public int componentType;

    @c_2("componentTypeName")
    public String componentTypeName;

    @c_2("intentAction")
    public String intentAction;

    @c_2("from")
    public String from;

    /**
     * Each argument is stored in the field of the same name.
     */
    public ComponentInfo2(String componentName, int componentType, String componentTypeName, String intentAction, String from){
        this.componentName = componentName;
        this.componentType = componentType;
        this.componentTypeName = componentTypeName;
        this.intentAction = intentAction;
        this.from = from;
    }

}
