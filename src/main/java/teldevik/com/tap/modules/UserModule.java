package teldevik.com.tap.modules;

import dagger.Module;
import dagger.Provides;

import teldevik.com.tap.orderonline.models.User;

@Module
public class UserModule {

    @Provides
    public User provideUser() {
        return new User();
    }
}
