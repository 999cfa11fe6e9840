/*
 * Handles the result of a page started for HistoryLoginPresenter: on RESULT_OK or result code 2 it
 * sets that same code as the presenter's activity result and finishes the activity, while any
 * other result code leaves the activity open and the request code and data are ignored.
 */
package app.login2;

import android.app.Activity;
import android.content.Intent;

import app.callback5.ActivityResultListener;

public final class ActivityResultHandler implements ActivityResultListener {
  public final HistoryLoginPresenter presenter;

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    HistoryLoginPresenter historyLoginPresenter = this.presenter;
    if (resultCode == Activity.RESULT_OK) {
      historyLoginPresenter.getActivity().setResult(Activity.RESULT_OK);
      historyLoginPresenter.getActivity().finish();
    } else if (resultCode == 2) {
      historyLoginPresenter.getActivity().setResult(2);
      historyLoginPresenter.getActivity().finish();
    }
  }

  public ActivityResultHandler(HistoryLoginPresenter historyLoginPresenter) {
    this.presenter = historyLoginPresenter;
  }
}
