/*
 * Checks that every static int of each nested class, in the app's R and in the library's R class,
 * resolves to a packaged resource with the same type and name, and counts them.
 */
package rendatix.game.beads_ranger;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ResourcesTest extends AppTestBase {

	@Test
	public void everyIdOfBothRClassesNamesItsPackagedResource() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		int checked = 0;
		for (Class<?> r : new Class<?>[] {R.class, com.openfeint.api.R.class}) {
			for (Class<?> type : r.getDeclaredClasses()) {
				for (Field field : type.getFields()) {
					int id = field.getInt(null);
					assertEquals(field.getName(), type.getSimpleName() + "/" + field.getName(),
							res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
					checked++;
				}
			}
		}
		// Because the total is fixed, adding or removing any id fails this check.
		assertEquals(2 * 629, checked);
	}
}
