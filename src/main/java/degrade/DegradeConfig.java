package degrade;

import java.io.Serializable;

/**
 * What the degrade manager holds for one strategy; needDegrade answers it to the page.
 */
public class DegradeConfig implements Serializable {
}
