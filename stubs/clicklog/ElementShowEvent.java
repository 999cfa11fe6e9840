// Stand-in for the click-log SDK's element show event, which no registry serves: the element
// package of a show event, kept as given.
package clicklog;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;

public class ElementShowEvent {
    private ClientEvent.ElementPackage elementPackage;

    public ElementShowEvent setElementPackage(ClientEvent.ElementPackage elementPackage) {
        this.elementPackage = elementPackage;
        return this;
    }

    public ClientEvent.ElementPackage getElementPackage() {
        return elementPackage;
    }
}
