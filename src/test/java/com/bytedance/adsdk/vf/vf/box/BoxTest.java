package com.bytedance.adsdk.vf.vf.box;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.bytedance.adsdk.image.decode.io.BoxDataReader;

import org.junit.Test;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BoxTest {
    private static BoxDataReader payload(int declared, int padding) {
        ByteBuffer b = ByteBuffer.allocate(8 + 5 + padding + 4).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(7).putInt(-2).put(new byte[]{1, 2, 3, 4, 5});
        b.put(new byte[padding]);
        b.putInt(99);
        return new BoxDataReader(b.array());
    }

    @Test
    public void readsTheFieldsAndSkipsTheRestOfTheDeclaredSize() throws IOException {
        BoxDataReader reader = payload(16, 3);
        DataBox box = new DataBox();
        box.declaredSize = 16;

        box.readContent(reader);

        assertEquals(7, box.first);
        assertEquals(-2, box.second);
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5}, box.data);
        assertEquals(99, reader.readInt());
    }

    @Test
    public void rejectsABoxWhoseFieldsOverrunItsDeclaredSize() {
        DataBox box = new DataBox();
        box.declaredSize = 4;
        try {
            box.readContent(payload(4, 0));
            fail();
        } catch (IOException expected) {
            // 13 bytes read for a box that declared 4
        }
    }

    @Test
    public void fourCcIsLittleEndian() {
        assertEquals('R' | 'I' << 8 | 'F' << 16 | 'F' << 24, Box.fourCcToInt("RIFF"));
        assertEquals(-1159790593, Box.fourCcToInt("toolong"));
    }
}
