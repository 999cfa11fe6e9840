/*
 * Callback that receives a child of type CHILD along with a non-null Gson event.
 */
package app.session7;

@kotlin.Metadata
public interface ChildCallback<CHILD extends java.lang.Object> {
    
    public void onChildEvent(CHILD child, @org.jetbrains.annotations.NotNull
    com.google.gson.JsonElement event);
}
