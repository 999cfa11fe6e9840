// Stands in for the page monitor SDK's holder of page objects (pageobject), which is not here: no
// monitor holds pages here.
package pageobject;

public final class PageObjectHolder {
    public static final PageObjectHolder INSTANCE = new PageObjectHolder();

    private PageObjectHolder() {
    }
}
