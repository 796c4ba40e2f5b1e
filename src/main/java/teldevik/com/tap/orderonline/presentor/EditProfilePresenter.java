/*
 * Lets the user change their full name. The constructor loads the stored user and records the
 * current name as oldName. After binding, every edit of the name field runs validate, which shows
 * or hides addItem. Selecting the menu item validates again and then calls update. update sends
 * the name through LoginManager, copies the server's name into the stored user and finishes the
 * screen.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.ViewDataBinding;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.mydatabinding.EditProfileView;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.orderonline.models.responsemodel.UserDetailsResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.profile.models.UpdateProfileModel;

public class EditProfilePresenter extends BasePresenterFragment   {


    public UserVerifiedModel verifiedModel;
    EditProfileView editProfileView;
    MenuItem addItem;

    public EditProfilePresenter(BaseActivity activity) {
        super(activity);
        this.verifiedModel=activity.getSharedPreferenceUtil().getUserData();
        // oldName is assigned here after its field initializer has already set it to an empty
        // string, so this value is the one validate compares against.
        this.oldName=verifiedModel.getUserFullName();
    }

    public UserVerifiedModel getVerifiedModel(){
        return verifiedModel;
    }

    public void setAddItem(MenuItem addItem) {
        this.addItem = addItem;
    }
    public void onOptionsItemSelected(MenuItem item) {

        // update is called only when validate passes; a CustomException from it is only printed.
        if(validate()) try {
            update();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only for a non-empty name that differs from oldName. With oldName "Ann", the
     * name "Ann" returns false without an error. An empty name sets an error on the field and
     * returns false.
     */
    public boolean validate(){
        if(verifiedModel.getUserFullName()==null|| verifiedModel.getUserFullName().isEmpty()){
            editProfileView.name.setError("Please enter your Name");
            return false;
        }
        return !oldName.contentEquals(verifiedModel.getUserFullName());
    }

    public void update() throws CustomException {
        showLoader(true);
        // Only the full name is sent in the update request.
        LoginManager.getInstance(this.getActivity()).updateProfile(new UpdateProfileModel(verifiedModel.getUserFullName()), new ApiCallBack<UserDetailsResponseModel, CustomException>() {
            @Override
            public void onSuccess(UserDetailsResponseModel response) {
                showLoader(false);
                try {
                    // The stored user is read again here, and the name saved is the one in the
                    // server response, not the local edit.
                    UserVerifiedModel verifiedModel = getActivity().getSharedPreferenceUtil().getUserData();
                    verifiedModel.setUserFullName(response.getFullName());
                    getActivity().getSharedPreferenceUtil().updateUser(verifiedModel);
                } catch (CustomException e) {
                    e.printStackTrace();
                }
                // Runs even when saving to shared preferences threw, so the screen closes after
                // every successful response.
                finish();
            }

            @Override
            public void onError(CustomException e) {
                // On failure only the loader is hidden and the user stays on the screen.
                showLoader(false);
            }
        });
    }

  String oldName="";

   public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The menu item is visible only while the name is valid and changed; it does nothing
            // until setAddItem has provided it.
            if(validate()&&addItem!=null){
                addItem.setVisible(true);
            }else if(addItem!=null){
                addItem.setVisible(false);
            }
        }
    };
    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.editProfileModel,this);
        editProfileView=(EditProfileView)binding;
        // The watcher is attached after editProfileView is assigned, so validate can set an error
        // on the name field.
        editProfileView.name.addTextChangedListener(textWatcher);

    }

    @Override
    public int getLayout() {
        return R.layout.content_edit_profile;
    }

}
