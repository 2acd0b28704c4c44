/*
 * Three independent Robolectric tests. The first feeds a push message straight into
 * MyFirebase.onMessageReceived and reads back the activity starts it queues. The second runs
 * DecryptedPayload.decrypt against a payload built here with the JDK's AES/CBC cipher. The third
 * reads the two text views a started TestActivity shows. Only tearDown touches shared state,
 * through TestSupport.close.
 */
package com.free.blitzvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.util.Base64;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.ui.DecryptedPayload;
import com.google.firebase.messaging.RemoteMessage;

/** The push service, the payload decryption and the test screen's fragments. */
@RunWith(RobolectricTestRunner.class)
public class MiscTest {
    /**
     * Destroys whatever TestSupport.start built, here the TestActivity of the last test; the other
     * two tests build no activity that way.
     */
    @After
    public void tearDown() {
        TestSupport.close();
    }

    @Test
    public void pushWithCustomDataOpensInstagramAndLink() {
        Application app = RuntimeEnvironment.getApplication();
        // create() runs the service's onCreate, so onMessageReceived is called on a created
        // service without any Firebase delivery.
        MyFirebase service = Robolectric.buildService(MyFirebase.class).create().get();
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("customData",
                "{\"username\":\"someone\",\"link\":\"https://example.com/page\"}")));

        // The newest start comes first.
        assertEquals("https://example.com/page", shadowOf(app).getNextStartedActivity().getDataString());
        // The Instagram intent was queued first, so it comes out second; each call removes the
        // intent it returns.
        Intent instagram = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, instagram.getAction());
        assertEquals("http://instagram.com/_u/someone", instagram.getDataString());
        assertEquals("com.instagram.android", instagram.getPackage());

        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("title", "no custom data")));
        // Null here also proves the first message queued exactly two activities, both already
        // taken, and this message added none.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void decryptGivesTextOrNullOnBadKeyOrShortPayload() throws Exception {
        // 16 ASCII bytes make an AES-128 key; the IV is 16 bytes as well, one AES block.
        String key = "0123456789abcdef";
        byte[] iv = "fedcba9876543210".getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv));
        byte[] secret = cipher.doFinal("hello vpn".getBytes(StandardCharsets.UTF_8));
        // The layout decrypt has to undo: the 16-byte IV, then the ciphertext. The nine plaintext
        // bytes pad to one 16-byte block, so the payload is 32 bytes before Base64.
        byte[] payload = new byte[iv.length + secret.length];
        System.arraycopy(iv, 0, payload, 0, iv.length);
        System.arraycopy(secret, 0, payload, iv.length, secret.length);
        String encoded = Base64.encodeToString(payload, Base64.DEFAULT);

        assertEquals("hello vpn", DecryptedPayload.decrypt(key, encoded).text);
        // Nine bytes is not an AES key length, so decryption fails and the result carries null
        // text instead of an exception reaching the test.
        assertNull(DecryptedPayload.decrypt("short key", encoded).text);
        // Eight bytes cannot even hold the 16-byte IV, so the text is null again.
        assertNull(DecryptedPayload.decrypt(key, Base64.encodeToString(new byte[8], Base64.DEFAULT)).text);
    }

    @Test
    public void testActivityShowsViewModelTexts() {
        TestActivity activity = TestSupport.start(TestActivity.class, null);
        assertEquals("This is gallery fragment",
                ((TextView) activity.findViewById(R.id.text_gallery)).getText().toString());
        assertEquals("This is slideshow fragment",
                ((TextView) activity.findViewById(R.id.text_slideshow)).getText().toString());
    }
}
