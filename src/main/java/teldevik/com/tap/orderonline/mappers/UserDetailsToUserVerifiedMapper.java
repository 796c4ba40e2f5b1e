/*
 * Builds a verified-user model from a user-details response by copying the name, mobile, email,
 * brand id, brand user id and user id across.
 */
package teldevik.com.tap.orderonline.mappers;

import teldevik.com.tap.orderonline.models.responsemodel.UserDetailsResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;

public class UserDetailsToUserVerifiedMapper {

    /**
     * Always returns a new object, even for a null argument. In that case no setter runs, and the
     * fields keep whatever defaults UserVerifiedModel gives them.
     */
    public static UserVerifiedModel convert(UserDetailsResponseModel userDetailsResponseModel) {
        UserVerifiedModel userVerifiedModel=new UserVerifiedModel();
        if (userDetailsResponseModel != null) {
            userVerifiedModel.setUserFullName(userDetailsResponseModel.getFullName());
            userVerifiedModel.setUserMobile(userDetailsResponseModel.getPrimaryMobile());
            userVerifiedModel.setUserEmail(userDetailsResponseModel.getPrimaryEmail());
            userVerifiedModel.setBrandId(userDetailsResponseModel.getBrandId());
            userVerifiedModel.setBrandUserId(userDetailsResponseModel.getBrandUserId());
            userVerifiedModel.setUserId(userDetailsResponseModel.getUserId());
        }
        return userVerifiedModel;
    }
}
