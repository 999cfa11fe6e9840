// Stand-in for the page-component state library's ActionStore (not served by any registry):
// the type of a store whose actions a page registers; callers only name it as a class type.
package com.kwai.page.component.state;

public interface ActionStore {
}
