/*
 * Two empty nested marker interfaces, HeaderMarker and FooterMarker, with no members.
 */
package pagelist.proto;

public interface MarkerTypes {
  static interface HeaderMarker {}
  static interface FooterMarker {}
}
