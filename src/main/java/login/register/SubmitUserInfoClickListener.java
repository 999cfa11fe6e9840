/*
 * Handles the title bar's right button. It builds a content package recording whether nickname,
 * avatar and gender differ from their defaults, and reports it together with a publish-page open
 * event. It then closes the activity with RESULT_OK without sending any user info.
 */
package login.register;

import util.StringUtils2;

import android.app.Activity;
import android.view.View;

import app.login.event.ElementReporter;
import app.login.event.GenderEventReporter;
import app.login.event.PublishPageReporter;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;

public final class SubmitUserInfoClickListener
  implements View.OnClickListener {
  public final RegisterUserInfoTitlePresenter presenter;
  @Override
  public final void onClick(View view){
    RegisterUserInfoTitlePresenter p = presenter;
    // When PatchProxy handles this step, all logging is skipped, yet the activity still finishes
    // below.
    if(!PatchProxy.applyVoid(p,RegisterUserInfoTitlePresenter.class,"4")){
      ClientContent.ContentPackage contentPackage=p.fragment.getContentPackage();
      ClientContent.MoreInfoPackageV2 moreInfo=new ClientContent.MoreInfoPackageV2();
      Object nicknameResult=PatchProxy.apply(p,RegisterUserInfoTitlePresenter.class,"6");
      moreInfo.name=(nicknameResult!=PatchProxyResult.class?((Boolean)nicknameResult).booleanValue()
          :StringUtils2.isEqual(StringUtils2.textOf(p.nickInput).toString(),QCurrentUser.ME.getName()))?"default_nickname":"new_nickname";
      Object headResult=PatchProxy.apply(p,RegisterUserInfoTitlePresenter.class,"5");
      moreInfo.index=(headResult!=PatchProxyResult.class?((Boolean)headResult).booleanValue()
          :p.avatarUploadFile.get()==null)?"default_head":"new_head";
      Object genderResult=PatchProxy.apply(p,RegisterUserInfoTitlePresenter.class,"7");
      // Gender is read straight from the radios here; "not_set_sex" is logged only when neither
      // radio is checked.
      moreInfo.vlaue=(genderResult!=PatchProxyResult.class?((Boolean)genderResult).booleanValue()
          :!p.maleRadio.isChecked()&&!p.femaleRadio.isChecked())?"not_set_sex":"set_sex";
      contentPackage.moreInfoPackage=moreInfo;
      if(!PatchProxy.applyVoidOneRefs(contentPackage,null,GenderEventReporter.class,"3")){
        ElementReporter.reportElement("",2,1488,contentPackage);
      }
      // The cast requires the host activity to be that activity type; any other host throws
      // ClassCastException.
      PublishPageReporter.INSTANCE.reportPublishPageOpen((GifshowActivity)p.getActivity(),false,false);

    }
    // Runs on every tap, so the result is OK even when the user changed nothing.
    p.getActivity().setResult(Activity.RESULT_OK);
    p.getActivity().finish();


  }
    public SubmitUserInfoClickListener(RegisterUserInfoTitlePresenter registerUserInfoTitlePresenter) {
        this.presenter=registerUserInfoTitlePresenter;
    }
}
