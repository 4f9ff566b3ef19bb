/*
 * Runs the applet image APIs through ApiHarness, whose send starts an API call by name with JSON
 * arguments and whose results map gathers answers by call id. chooseImage first shows a scope
 * dialog, and answerScopeDialog clicks one of its buttons. The picker or camera is then answered
 * through h.registry.onActivityResult. Each test waits for the call's answer and resolves the
 * returned temp path with the applet config's getLocalFile to compare file bytes.
 */
package com.syvonix.lib.applet.api.image;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;

import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

import app.api.core.ApiHarness;
import start.AppRun;

@RunWith(RobolectricTestRunner.class)
public class ImageApiTest {

    /**
     * One image, from the album only, at original size; shared by the album and refusal tests.
     */
    private static final String CHOOSE_FROM_ALBUM = "{\"count\":1,\"sourceType\":[\"album\"],\"sizeType\":[\"original\"]}";

    /**
     * The latest dialog is cast to AlertDialog to reach its buttons, and the main looper is idled
     * so the work posted by the click runs before the test goes on.
     */
    private static void answerScopeDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chooseImageFromTheAlbumCopiesThePickedImageIntoTheAppletsTempFiles() throws Exception {
        ApiHarness h = new ApiHarness(IFinAppletRequest.fromAppId("demo"), true);
        // Storage permissions are granted up front so the scope dialog is the only prompt.
        shadowOf(h.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String id = h.send("chooseImage", CHOOSE_FROM_ALBUM);
        answerScopeDialog(DialogInterface.BUTTON_POSITIVE);
        // The picker is started for a result, and its request code is what routes the reply back.
        ShadowActivity.IntentForResult picker = shadowOf(h.activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());

        File picked = new File(h.app.getCacheDir(), "photo.png");
        Files.write(picked.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // The reply's data is a file uri pointing at the picked image.
        h.registry.onActivityResult(picker.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The answer comes later, so the test polls the results for this call id.
        ApiHarness.waitFor(() -> h.results.containsKey(id));

        JSONObject result = new JSONObject(h.results.get(id));
        String path = result.getJSONArray("tempFilePaths").getString(0);
        // The returned temp path is relative to the applet and resolves through getLocalFile;
        // equal bytes show the picked file was copied there.
        assertArrayEquals(Files.readAllBytes(picked.toPath()),
                Files.readAllBytes(h.activity.mAppConfig.getLocalFile(h.activity, path).toPath()));
    }

    @Test
    public void chooseImageFromTheCameraLetsItWriteThroughTheAppsFileProvider() throws Exception {
        AppRun.freshFileProvider();
        ApiHarness h = new ApiHarness(IFinAppletRequest.fromAppId("demo"), true);
        shadowOf(h.app).grantPermissions(Manifest.permission.CAMERA);
        String id = h.send("chooseImage", "{\"count\":1,\"sourceType\":[\"camera\"],\"sizeType\":[\"original\"]}");
        answerScopeDialog(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult camera = shadowOf(h.activity).getNextStartedActivityForResult();
        // The camera is told to write into a content uri, not a file path.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());

        byte[] photo = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 4, 5, 6};
        // The test stands in for the camera by writing the photo through the resolver into that
        // uri.
        try (OutputStream out = h.app.getContentResolver().openOutputStream(output)) {
            out.write(photo);
        }
        // The result intent is empty, so the photo can only come from the output uri the API
        // chose.
        h.registry.onActivityResult(camera.requestCode, Activity.RESULT_OK, new Intent());
        ApiHarness.waitFor(() -> h.results.containsKey(id));
        String path = new JSONObject(h.results.get(id)).getJSONArray("tempFilePaths").getString(0);
        assertArrayEquals(photo, Files.readAllBytes(h.activity.mAppConfig.getLocalFile(h.activity, path).toPath()));
    }

    @Test
    public void refusingTheAlbumScopeAnswersTheCall() throws Exception {
        ApiHarness h = new ApiHarness(IFinAppletRequest.fromAppId("demo"), true);
        String id = h.send("chooseImage", CHOOSE_FROM_ALBUM);
        // The negative button refuses the scope.
        answerScopeDialog(DialogInterface.BUTTON_NEGATIVE);
        ApiHarness.waitFor(() -> h.results.containsKey(id));
        // A refusal still answers the call, with the errMsg "chooseImage:fail auth deny".
        assertEquals("chooseImage:fail auth deny", new JSONObject(h.results.get(id)).getString("errMsg"));
    }

    @Test
    public void previewImageOpensOnTheCurrentImageWhenAnEarlierOneIsMissing() throws Exception {
        ApiHarness h = new ApiHarness(IFinAppletRequest.fromAppId("demo"), true);
        File shown = new File(h.app.getCacheDir(), "shown.png");
        Files.write(shown.toPath(), new byte[]{1, 2, 3});
        String missing = new File(h.app.getCacheDir(), "missing.png").getPath();
        // The missing file comes first in urls and the shown file, which is also current, comes
        // second.
        h.call("previewImage", "{\"current\":\"" + shown + "\",\"urls\":[\"" + missing + "\",\"" + shown + "\"]}");
        // The current image sits at index 1 in urls but opens at position 0, so the missing entry
        // is left out of the count.
        assertEquals(0, shadowOf(h.activity).getNextStartedActivity().getIntExtra("position", -1));
    }
}
