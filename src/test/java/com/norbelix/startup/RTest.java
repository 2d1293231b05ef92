/*
 * Walks every nested class of R by reflection and checks that each id maps back to the same
 * package, type and name. It also checks that drawables and mipmaps load and that raw files open.
 */
package com.norbelix.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  @Test
  public void everyIdOfRNamesItsPackagedResource() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        assertEquals("com.norbelix.startup:" + type.getSimpleName() + "/" + field.getName(),
            res.getResourcePackageName(id) + ":" + res.getResourceTypeName(id) + "/"
            + res.getResourceEntryName(id).replace('.', '_'));
        if (type == R.drawable.class || type == R.mipmap.class) {
          assertNotNull(field.getName(), res.getDrawable(id, null));
        } else if (type == R.raw.class) {
          // Opening and closing the stream proves the raw file is present.
          res.openRawResource(id).close();
        }
      }
    }
  }
}
