/*
 * Reports the identifier and type of a page.
 */
package app.exception;

public interface PageInfo2 {

    int getPageId();

    int getPageType();
}
