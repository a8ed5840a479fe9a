/*
 * Robolectric test showing that update metadata must pass the signature check in
 * VpnUpdateHelper.parseUpdateInfo. It also checks that a download whose bytes differ from the
 * offered file fails and leaves neither the APK nor its partial file.
 */
package vpn.vasya.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import unnamed.UpdateInfo;
import unnamed.UpdateManager;
import unnamed.UpdateState;
import unnamed.UpdateStatus;
import unnamed.VpnUpdateHelper;

@RunWith(RobolectricTestRunner.class)
public class UpdateRefusalTest {

    @Test
    public void tamperedMetadataIsRefusedAndAFileWithAnotherHashFails() throws Exception {
        UpdateManager.INSTANCE.onUpdateAvailable(null);
        StandInServer server = new StandInServer(0);
        try {
            byte[] file = new byte[4096];
            server.setUpdate("1.5.0", file, "", "normal");
            JSONObject signed = server.update();
            UpdateInfo offered = VpnUpdateHelper.parseUpdateInfo(signed);
            assertNotNull(offered);
            // A signed field changed: refused.
            assertNull(VpnUpdateHelper.parseUpdateInfo(server.update().put("level", "required")));

            // The server now serves other bytes for the signed 1.5.0: the hash check refuses them.
            byte[] other = file.clone();
            // One changed byte gives a different 4096-byte file, while offered still describes the
            // first one.
            other[100] = 1;
            server.setUpdate("1.5.0", other, "", "normal");
            UpdateDownloadTest.setNetwork(true);
            UpdateManager.INSTANCE.onUpdateAvailable(offered);
            // READY is awaited too, so an accepted file ends the wait and fails the next assertion
            // instead of timing out.
            UpdateStatus failed = UpdateDownloadTest.await(UpdateState.FAILED, UpdateState.READY);
            assertEquals(UpdateState.FAILED, failed.phase);
            assertEquals("Файл обновления пришёл битым — скачаю заново.", failed.error);
            // Both the final file and the partial file are removed after the failed check.
            assertFalse(UpdateManager.apkFile(offered).exists());
            assertFalse(UpdateManager.partFile(offered).exists());
        } finally {
            server.stop();
        }
    }
}
