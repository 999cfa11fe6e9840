// Stand-in for the switch-config SDK's list value (no registry serves the SDK): a switch whose
// value is a JSON list, one element a JSON value.
package pj;

import com.google.gson.JsonElement;

import java.util.ArrayList;

public class SwitchValueList extends ArrayList<JsonElement> {
}
