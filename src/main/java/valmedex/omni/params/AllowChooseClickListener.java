/*
 * Handles a click on a parameter choice. A choice whose allowChoose is the string "true" is sent
 * to the panel's view model as a ParamsSelectedAction tagged with the given type, unless
 * selectable is set. Any other choice instead shows a message through TextStyler, using the
 * choice's own disable text when present or a fixed resource string when it is absent.
 */
package valmedex.omni.params;

import android.view.View;

import airesponse.Choice;

import app.exception.AppContext;

import app.feed.TextStyler;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class AllowChooseClickListener implements View.OnClickListener {
    public final Choice item;
    public final boolean selectable;
    public final ValmeDexOmniParamsPanel component;


    public final String type;

    @Override
    public final void onClick(View view) {
        // Exact string comparison, so null, "false" or "TRUE" all take the disabled branch.
        if (Intrinsics.areEqual(this.item.getAllowChoose(), "true")) {
            // When selectable is true, an allowed choice does nothing on click.
            if (!this.selectable) {
                this.component.getViewModel().dispatchIntent(new ValmeDexOmniParamsViewModel.ParamAction.ParamsSelectedAction(this.type, this.item.getId(), this.item.getName()));
            }
        } else {
            Choice.Message messages = this.item.getMessages();
            if (messages != null) {
                String disableMessage = messages.getDisableMessage();
                if (disableMessage != null) {
                    if (!StringsKt.isBlank(disableMessage)) {
                        TextStyler.INSTANCE.applyTextStyle(disableMessage);
                    }
                    // A non-null disable message ends the click even when blank, so the fallback
                    // below is reached only when messages or its disable message is null.
                    return;
                }
            }
            // Fallback text when the choice carries no disable message.
            TextStyler textStyler = TextStyler.INSTANCE;
            String string = AppContext.getString(2131831346);
            textStyler.applyTextStyle(string);
        }
    }

    public AllowChooseClickListener(Choice choice, boolean z, ValmeDexOmniParamsPanel valmeDexOmniParamsPanel, String str) {
        this.item = choice;
        this.selectable = z;
        this.component = valmeDexOmniParamsPanel;
        this.type = str;
    }
}
