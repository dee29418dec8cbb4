/*
 * Binds the user profile screen to a UserInfoActivity: icon, level, phone, password, save,
 * nickname, ID card, birthday, sex, signature and QR code rows, plus the title back arrow. Views
 * that are both fields and click targets are looked up once, cast, and also kept in a private
 * field. All nine such views and the back arrow send clicks through debouncing listeners to the
 * single onViewClicked, which tells them apart by view id. unbind() nulls all nineteen activity
 * fields, then detaches and drops all ten kept click views.
 */
package com.jalnotor.cellhome.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoRelativeLayout;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> extends BaseActicvity_ViewBinding<T> {
    /**
     * One field per view with a click listener. unbind() uses them to detach the listeners, and
     * non-clickable views get no field.
     */
    private View ivUserIconView;
    private View rlUserPasswordView;
    private View tvSaveView;
    private View rlNickNameView;
    private View rlIdCardView;
    private View rlBirthdayView;
    private View rlSexView;
    private View rlSignView;
    private View rlErcodeView;
    private View titleBackIvView;

    public UserInfoActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // Clickable fields use one lookup plus castView, so the field and the listener share the
        // same View instance. The description string names both the field and the method for error
        // messages.
        view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon' and method 'onViewClicked'");
        target.ivUserIcon = Utils.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
        ivUserIconView = view;
        // DebouncingOnClickListener drops a second click that arrives before it re-enables itself
        // on the main thread. This keeps double taps from opening a row twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Level, phone text and the phone row are bound as fields only. Unlike the other rows,
        // rlUserPhone gets no click listener here.
        target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        target.rlUserPhone = Utils.findRequiredViewAsType(source, R.id.rl_user_phone, "field 'rlUserPhone'", AutoRelativeLayout.class);
        // The id tv_user_password_more is what fills the field tvUserPassword.
        target.tvUserPassword = Utils.findRequiredViewAsType(source, R.id.tv_user_password_more, "field 'tvUserPassword'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_user_password, "field 'rlUserPassword' and method 'onViewClicked'");
        target.rlUserPassword = Utils.castView(view, R.id.rl_user_password, "field 'rlUserPassword'", AutoRelativeLayout.class);
        rlUserPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The save text view is clickable, so it follows the same lookup, cast, keep and listen
        // pattern as the rows.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The rl_parent layout fills the field parent and has no click handling.
        target.parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'parent'", AutoRelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_nick_name, "field 'rlNickName' and method 'onViewClicked'");
        target.rlNickName = Utils.castView(view, R.id.rl_nick_name, "field 'rlNickName'", AutoRelativeLayout.class);
        rlNickNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each row below follows the same shape: its value TextView is bound first, then the row
        // layout is bound and made clickable.
        target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_id_card, "field 'rlIdCard' and method 'onViewClicked'");
        target.rlIdCard = Utils.castView(view, R.id.rl_id_card, "field 'rlIdCard'", AutoRelativeLayout.class);
        rlIdCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onViewClicked'");
        target.rlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'rlBirthday'", AutoRelativeLayout.class);
        rlBirthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
        target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", AutoRelativeLayout.class);
        rlSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_sign, "field 'rlSign' and method 'onViewClicked'");
        target.rlSign = Utils.castView(view, R.id.rl_sign, "field 'rlSign'", AutoRelativeLayout.class);
        rlSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The QR code row follows the same shape as the rows above it.
        target.tvErcode = Utils.findRequiredViewAsType(source, R.id.tv_ercode, "field 'tvErcode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_ercode, "field 'rlErcode' and method 'onViewClicked'");
        target.rlErcode = Utils.castView(view, R.id.rl_ercode, "field 'rlErcode'", AutoRelativeLayout.class);
        rlErcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back arrow has no field and is only looked up for its click, so it is kept in
        // titleBackIvView alone.
        view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
        titleBackIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is kept in a local because super.unbind() runs before the fields are cleared.
        T target = this.target;
        super.unbind();

        // The fields are nulled in declaration order. Any bound field added to the constructor
        // needs a matching line here.
        target.ivUserIcon = null;
        target.tvUserLevel = null;
        target.tvUserPhone = null;
        target.rlUserPhone = null;
        target.tvUserPassword = null;
        target.rlUserPassword = null;
        target.tvSave = null;
        target.parent = null;
        target.rlNickName = null;
        target.tvIdCard = null;
        target.rlIdCard = null;
        target.tvBirthday = null;
        target.rlBirthday = null;
        target.tvSex = null;
        target.rlSex = null;
        target.tvSign = null;
        target.rlSign = null;
        target.tvErcode = null;
        target.rlErcode = null;

        // Each kept view loses its listener before its reference is dropped. A second unbind()
        // would fail here, because these fields are already null.
        ivUserIconView.setOnClickListener(null);
        ivUserIconView = null;
        rlUserPasswordView.setOnClickListener(null);
        rlUserPasswordView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        rlNickNameView.setOnClickListener(null);
        rlNickNameView = null;
        rlIdCardView.setOnClickListener(null);
        rlIdCardView = null;
        rlBirthdayView.setOnClickListener(null);
        rlBirthdayView = null;
        rlSexView.setOnClickListener(null);
        rlSexView = null;
        rlSignView.setOnClickListener(null);
        rlSignView = null;
        rlErcodeView.setOnClickListener(null);
        rlErcodeView = null;
        titleBackIvView.setOnClickListener(null);
        titleBackIvView = null;
    }
}
