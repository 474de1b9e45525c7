/*
 * Fills the RequestCallback form and submits it to a FestivalBackendStub, whose callback URL
 * replaces Constants.REQ_CALLBACK_URL before the form is built. Each submit waits on Background
 * and then checks that the progress dialog is no longer showing. One test reads the posted fields
 * back from the stub; the other stops the server first and checks that the form stays open with
 * its text.
 */
package co.torsanor.submenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import co.torsanor.Background;
import co.torsanor.event.bitsbosm.R;
import co.torsanor.main.config.Constants;
import co.torsanor.stubs.FestivalBackendStub;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProgressDialog;

@RunWith(RobolectricTestRunner.class)
public class RequestCallbackTest {
	private final Background background = new Background();
	private FestivalBackendStub backend;
	private RequestCallback form;

	@Before
	public void open() throws Exception {
		backend = new FestivalBackendStub();
		Constants.REQ_CALLBACK_URL = backend.callbackUrl();
		form = Robolectric.buildActivity(RequestCallback.class).setup().get();
		((EditText) form.findViewById(R.id.editText1)).setText("Asha Rao");
		((EditText) form.findViewById(R.id.editText3)).setText("+91 98450 12345");
		((EditText) form.findViewById(R.id.editText4)).setText("asha@mail.example");
	}

	@After
	public void stop() {
		backend.stop();
	}

	private void submit() throws Exception {
		form.findViewById(R.id.submit1).performClick();
		// finish lets the background post and its follow-up on the main thread run, so the
		// dialog's state is settled when it is checked.
		background.finish();
		assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
	}

	@Test
	public void submitPostsTheFormFieldsAndClosesTheDialog() throws Exception {
		((EditText) form.findViewById(R.id.editText5)).setText("Tickets & passes");
		submit();
		// Fields are sent as ed1 to ed6, and the two left blank arrive as empty strings. The & in
		// ed5 arrives intact, so the form was URL-encoded; the stub splits on a raw &, which would
		// otherwise have cut the value.
		Map<String, String> expected = new LinkedHashMap<String, String>();
		expected.put("ed1", "Asha Rao");
		expected.put("ed2", "");
		expected.put("ed3", "+91 98450 12345");
		expected.put("ed4", "asha@mail.example");
		expected.put("ed5", "Tickets & passes");
		expected.put("ed6", "");
		assertEquals(1, backend.callbackRequests.size());
		assertEquals(expected, backend.callbackRequests.get(0));
	}

	@Test
	public void withTheServerDownTheDialogClosesAndTheFormStays() throws Exception {
		// With the server stopped the post fails, yet the dialog must still close and the activity
		// must not finish.
		backend.stop();
		submit();
		assertFalse(form.isFinishing());
		assertEquals("Asha Rao", ((EditText) form.findViewById(R.id.editText1)).getText().toString());
	}
}
