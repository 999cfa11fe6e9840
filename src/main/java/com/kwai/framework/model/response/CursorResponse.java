package com.kwai.framework.model.response;

import paging.Pageable;

/**
 * A page of items that also carries the cursor to ask for the next page with.
 */
public interface CursorResponse<MODEL> extends Pageable<MODEL> {
    String getCursor();
}
