/*
 * Shows the current user's avatar, name and id in a card. Model.load copies those QCurrentUser
 * fields into three LiveData values, and observers registered in onBindModel push each value into
 * its view. The views are assigned in setupViews, so onBindModel must run after it, or the
 * lateinit reads throw.
 */
package com.velbeno.gifshow.valmedex.home.setting

import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.valmedex.component.BaseViewModel
import com.kwai.framework.model.user.QCurrentUser
import com.kwai.kling.R
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSingleFragmentActivity
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
import com.velbeno.gifshow.valmedex.home.setting.userInfo.ValmeDexUserInfoFragment

/**
 * The settings drawer's user card: the signed-in user's avatar, name and id. A tap opens the
 * user info page (ValmeDexUserInfoFragment in the single-fragment host).
 */
class UserInfoComponent(model: Model) : ValmeDexUiComponent<UserInfoComponent.Model>(model) {

    class Model : BaseViewModel() {
        val avatar = MutableLiveData<String>()
        val name = MutableLiveData<String>()
        val userId = MutableLiveData<String>()

        /** Reads the current user again. */
        fun load() {
            // QCurrentUser is read only when load is called, which here happens once per bind, so
            // a later account change shows only after a rebind.
            val user = QCurrentUser.me()
            avatar.value = user.avatar
            name.value = user.name
            userId.value = user.id
        }
    }

    private lateinit var avatarView: KwaiImageView
    private lateinit var nameView: TextView
    private lateinit var idView: TextView

    override fun getLayoutRes(): Int = R.layout.valmedex_setting_user_info

    override fun setupViews() {
        avatarView = findViewById(R.id.valmedex_user_avatar)
        nameView = findViewById(R.id.valmedex_user_name)
        idView = findViewById(R.id.valmedex_user_id)
        getRootView().setOnClickListener {
            val intent = Intent(context(), ValmeDexSingleFragmentActivity::class.java)
            // The extra holds the fragment Class object itself, which Intent stores as a
            // Serializable for the host activity to read.
            intent.putExtra("fragment", ValmeDexUserInfoFragment::class.java)
            context().startActivity(intent)
        }
    }

    override fun onBindModel(model: Model) {
        resetLiveDataObserver(model.avatar) { avatarView.setImageURI(it) }
        resetLiveDataObserver(model.name) { nameView.text = it }
        resetLiveDataObserver(model.userId) { idView.text = context().getString(R.string.valmedex_setting_user_id, it) }
        // Loading after the observers are attached means the first values reach the views at once.
        model.load()
    }
}
