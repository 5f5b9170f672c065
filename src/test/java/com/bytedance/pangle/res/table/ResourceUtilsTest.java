package com.bytedance.pangle.res.table;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The plugin runtime's resource-id remapping of a binary XML entry. */
@RunWith(RobolectricTestRunner.class)
public class ResourceUtilsTest {

    private static byte[] layout() {
        ByteBuffer b = ByteBuffer.allocate(8 + 16 + 16 + 20 + 40).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) 0x0003).putShort((short) 8).putInt(b.capacity());
        // resource map: the ids of the attribute names
        b.putShort((short) 0x0180).putShort((short) 8).putInt(16).putInt(0x7f010001).putInt(0x01010000);
        // start element with two attributes
        b.putShort((short) 0x0102).putShort((short) 16).putInt(16 + 20 + 40).putInt(1).putInt(-1);
        b.putInt(-1).putInt(0).putShort((short) 20).putShort((short) 20).putShort((short) 2)
                .putShort((short) 0).putShort((short) 0).putShort((short) 0);
        // @drawable reference
        b.putInt(-1).putInt(0).putInt(-1).putShort((short) 8).put((byte) 0).put((byte) 0x01).putInt(0x7f020005);
        // a plain integer that merely looks like an id
        b.putInt(-1).putInt(1).putInt(-1).putShort((short) 8).put((byte) 0).put((byte) 0x10).putInt(0x7f000001);
        return b.array();
    }

    @Test
    public void referencesAndResourceMapAreRemappedInPlace() throws Throwable {
        byte[] bytes = layout();
        ResourceUtils.processResource("res/layout/ad.xml", bytes, new IdMapper() {
            @Override
            public int mapId(int oldId) {
                return oldId + 0x100;
            }

            @Override
            public boolean isTracked(String entryName) {
                return true;
            }
        });
        ByteBuffer b = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(0x7f010101, b.getInt(16));
        assertEquals(0x01010000, b.getInt(20));
        assertEquals(0x7f020105, b.getInt(8 + 16 + 16 + 20 + 16));
        assertEquals(0x7f000001, b.getInt(8 + 16 + 16 + 20 + 20 + 16));
    }

    @Test
    public void untrackedEntryIsLeftAlone() throws Throwable {
        byte[] bytes = layout();
        ResourceUtils.processResource("res/layout/ad.xml", bytes, new IdMapper() {
            @Override
            public int mapId(int oldId) {
                return 0;
            }

            @Override
            public boolean isTracked(String entryName) {
                return false;
            }
        });
        assertEquals(0x7f010001, ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getInt(16));
    }
}
