package selsalor.com.weilaistore.jobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import selsalor.com.weilaistore.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Test
    public void guideLeadsToLoginAndLoginOpensTheMainScreen() {
        AppDriver app = new AppDriver().launch();
        assertEquals("GuideActivityActivity", app.activity().getClass().getSimpleName());
        app.swipe("banner_guide_background").swipe("banner_guide_background").tap("banner_guide_background");
        assertEquals("LoginActivity", app.activity().getClass().getSimpleName());
        app.signIn();
        assertEquals("StoreActivity", app.activity().getClass().getSimpleName());
        assertTrue(app.screen(), app.screen().contains("未来便利店"));
    }
}
