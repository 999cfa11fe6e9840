/*
 * Handles taps on the form's submit button. With no gender chosen it shows a toast and stops.
 * Otherwise it logs which fields differ from their defaults and then calls submitUserInfo.
 */
package login.register;

import util.StringUtils2;

import android.view.View;

import app.login.event.ElementReporter;
import app.login.event.GenderEventReporter;
import app.toast2.ToastUtil;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class SubmitClickListener implements View.OnClickListener {
    public final RegisterUserInfoPresenter presenter;
    public SubmitClickListener(RegisterUserInfoPresenter registerUserInfoPresenter){
        presenter=registerUserInfoPresenter;
    }
    @Override
    public final void onClick(View view) {
        RegisterUserInfoPresenter p = presenter;
        if(p.isGenderUnselected()) {
            // No request is made; the user must pick a gender first.
            ToastUtil.show(2131887154, 2131840535);
        } else {
            ClientContent.ContentPackage contentPackage = p.fragment.getContentPackage();
            ClientContent.MoreInfoPackageV2 moreInfo = new ClientContent.MoreInfoPackageV2();
            Object nicknameResult = PatchProxy.apply(p, RegisterUserInfoPresenter.class, "8");
            // A nickname equal to the current user's name counts as unchanged. For example, typing
            // "abc" while ME is named "abc" logs "default_nickname", and any other text logs
            // "new_nickname".
            moreInfo.name = (nicknameResult != PatchProxyResult.class ? ((Boolean) nicknameResult).booleanValue()
                    : StringUtils2.isEqual(StringUtils2.textOf(p.nickEditText).toString(), QCurrentUser.ME.getName()))
                    ? "default_nickname" : "new_nickname";
            Object headResult = PatchProxy.apply(p, RegisterUserInfoPresenter.class, "7");
            // No upload file logs "default_head"; any file logs "new_head".
            moreInfo.index = (headResult != PatchProxyResult.class ? ((Boolean) headResult).booleanValue()
                    : p.avatarUploadFile.get() == null) ? "default_head" : "new_head";
            moreInfo.vlaue = p.isGenderUnselected() ? "not_set_sex" : "set_sex";
            contentPackage.moreInfoPackage = moreInfo;
            // The element report is skipped when PatchProxy handles this step, but submitUserInfo
            // runs either way.
            if(!PatchProxy.applyVoidOneRefs(contentPackage, null, GenderEventReporter.class, "4")) {
                ElementReporter.reportElement("", 1, 869, contentPackage);
            }

            p.submitUserInfo();
        }
    }
}
