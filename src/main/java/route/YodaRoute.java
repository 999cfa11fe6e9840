package route;

import android.app.Activity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the page that shows the annotated web page in the Yoda web container. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface YodaRoute {

    Class<? extends Activity> target();
}
