package resetpassword;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.login.userlogin.activity.RetrievePasswordActivity;

/**
 * The first reset step's buttons: confirm hands the entered email (under "email", the key the code
 * step reads) to the next step, which sends the code; back leaves as the back key does.
 */
public class ResetPasswordPresenter extends PresenterV2 {

    @Override
    public void onBind() {
        super.onBind();
        getRootView().findViewById(R.id.confirm_btn).setOnClickListener(v -> {
            Activity activity = getActivity();
            if (activity instanceof RetrievePasswordActivity) {
                EditText emailEt = getRootView().findViewById(R.id.login_name_et);
                Bundle data = new Bundle();
                data.putString("email", emailEt.getText().toString().trim());
                ((RetrievePasswordActivity) activity).showNextStep(data);
            }
        });
        getRootView().findViewById(R.id.back_btn).setOnClickListener(v -> {
            Activity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        });
    }
}
