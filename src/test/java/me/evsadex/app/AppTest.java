/*
 * Checks under Robolectric that the app's packaged resources agree with its generated R class. It
 * covers the manifest's label and icon, the name and content of every resource id, and whether
 * three layouts inflate with their expected child views. Every test reads from the Application
 * that the runner provides.
 */
package me.evsadex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void startsFromItsManifest() {
		assertEquals(app.getString(R.string.app_name),
				app.getPackageManager().getApplicationLabel(app.getApplicationInfo()).toString());
		assertEquals(R.drawable.icon, app.getApplicationInfo().icon);
	}

	@Test
	public void everyIdOfRNamesItsResource() throws Exception {
		Resources res = app.getResources();
		// Walks every nested class of R, such as string, drawable, layout and id, by reflection;
		// getInt(null) works because the fields are static.
		for (Class<?> type : R.class.getClasses()) {
			for (Field field : type.getFields()) {
				int id = field.getInt(null);
				// Each id must resolve back to package:type/entry, for example R.string.app_name
				// to me.evsadex.app:string/app_name, so a field holding another entry's id fails.
				assertEquals("me.evsadex.app:" + type.getSimpleName() + "/" + field.getName(), res.getResourceName(id));
				if (type == R.string.class) {
					assertFalse(field.getName(), res.getString(id).isEmpty());
				} else if (type == R.drawable.class) {
					assertNotNull(field.getName(), res.getDrawable(id, null));
				}
			}
		}
	}

	@Test
	public void layoutsHoldTheirViews() {
		// In each row, the first element is the layout to inflate and the rest are view ids that
		// must be found in its inflated tree.
		int[][] layouts = {
			{ R.layout.tb_munion_aditem, R.id.ad_image },
			{ R.layout.umeng_common_download_notification, R.id.umeng_common_icon_view,
				R.id.umeng_common_notification_controller, R.id.umeng_common_rich_notification_continue,
				R.id.umeng_common_rich_notification_cancel, R.id.umeng_common_notification, R.id.umeng_common_title,
				R.id.umeng_common_progress_text, R.id.umeng_common_progress_bar },
			{ R.layout.umeng_update_dialog, R.id.umeng_update_frame, R.id.umeng_update_wifi_indicator,
				R.id.umeng_update_id_close, R.id.umeng_update_content, R.id.umeng_update_id_check,
				R.id.umeng_update_id_ok, R.id.umeng_update_id_cancel, R.id.umeng_update_id_ignore },
		};
		for (int[] layout : layouts) {
			// A null parent suffices because only the view hierarchy is checked, not layout
			// params.
			View root = LayoutInflater.from(app).inflate(layout[0], null);
			for (int i = 1; i < layout.length; i++) {
				// The entry name is the failure message, so a missing view is reported by name
				// rather than by number.
				assertNotNull(app.getResources().getResourceEntryName(layout[i]), root.findViewById(layout[i]));
			}
		}
	}
}
