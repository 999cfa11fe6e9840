// Stand-in for the page-component library's LoadState (not served by any registry): the value a
// page's load-state live data carries; callers only name it as a type argument.
package com.kwai.page.component.load;

public class LoadState {
}
