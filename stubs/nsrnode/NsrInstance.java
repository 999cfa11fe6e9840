// Stands in for a server-rendered view of the maker's React Native fork, which no registry serves;
// no server rendering runs here, so none is ever made.
package nsrnode;

public class NsrInstance {
}
