/*
 * Component that supplies the bridge context of a web page.
 */
package app.webview.bridge;

import app.bridge.context.BridgeContext;
import app.registry.Component;

public interface WebPageHost extends Component {
    BridgeContext getWebPage();
}
