/*
 * Builds a CLICK_GENDER element package of type 1 whose JSON params hold the caller's gender
 * string under the single key gender, serialized after the only put.
 */
package app.login.event;

import app.exception.JsonBuilder;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;

public class GenderEventReporter {
    public static void reportGenderClick(ClientContent.ContentPackage contentPackage, String gender) {
        JsonBuilder params = JsonBuilder.create();
        params.putString("gender", gender);

        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "CLICK_GENDER";
        elementPackage.type = 1;
        elementPackage.params = params.toJsonString();
    }
}
