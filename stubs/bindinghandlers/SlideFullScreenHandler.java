// Stands in for the BindingX event handler of the "slideFullScreen" event in the maker's KDS library, which no
// registry serves: the BindingX engine is not here, so it receives no events.
package bindinghandlers;

public class SlideFullScreenHandler {
}
