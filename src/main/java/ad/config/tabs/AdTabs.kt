/*
 * Gson model for up to four tab entries plus shared string constants; a tab missing from the JSON
 * stays null, so readers must null-check tab1 to tab4. TabItem describes one tab and defines value
 * equality over its SDK fields.
 */
package ad.config.tabs

import app.codec.strings.decodeString
import com.google.gson.annotations.SerializedName as ConfigKey
import com.natives.codec.strings.NativeStringDecoder

class AdTabs {

    @ConfigKey("tab1")
    var tab1: TabItem? = null

    @ConfigKey("tab2")
    var tab2: TabItem? = null

    @ConfigKey("tab3")
    var tab3: TabItem? = null

    @ConfigKey("tab4")
    var tab4: TabItem? = null

    class TabItem {
        @ConfigKey("type")
        var type = ""

        @ConfigKey("sdkType")
        var sdkType = ""

        @ConfigKey("sdkAppid")
        var sdkAppid = ""

        @ConfigKey("sdkCode")
        var sdkCode = ""

        /**
         * Bound to the JSON key "promoteld" from the annotation, not to the property name, so
         * renaming the property does not change what is read.
         */
        @ConfigKey("promoteld")
        var promoteId = ""

        override fun equals(other: Any?): Boolean {
            // promoteId is not compared, so two items differing only in it are equal; any
            // non-TabItem argument goes to Any's reference check, which returns false.
            if (other is TabItem) {
                return type == other.type
                        && sdkType == other.sdkType
                        && sdkAppid == other.sdkAppid
                        && sdkCode == other.sdkCode
            }
            return super.equals(other)
        }

        override fun hashCode(): Int {
            // Hashes the same four fields that equals compares, with the usual 31 multiplier, so
            // equal items get equal hashes as HashMap and HashSet require.
            var result = type.hashCode()
            result = 31 * result + sdkType.hashCode()
            result = 31 * result + sdkAppid.hashCode()
            result = 31 * result + sdkCode.hashCode()
            return result
        }

        override fun toString(): String {
            // Unlike equals, the text includes promoteId, so two equal items can print
            // differently.
            return decodeString(byteArrayOf(), 104) + type +
                    NativeStringDecoder.decodeString(byteArrayOf(), 205) + sdkType +
                    NativeStringDecoder.decodeString(byteArrayOf(), 26) + sdkAppid +
                    NativeStringDecoder.decodeString(byteArrayOf(), 171) + sdkCode +
                    NativeStringDecoder.decodeString(byteArrayOf(), 44) + promoteId + decodeString(byteArrayOf(), 8)
        }
    }

    /**
     * JvmField exposes these as plain static fields to Java; each value is decoded once, when the
     * companion object is first initialized.
     */
    companion object {
        @JvmField
        val TAB1: String = NativeStringDecoder.decodeString(byteArrayOf(), 241)

        @JvmField
        val TAB2: String = NativeStringDecoder.decodeString(byteArrayOf(), 10)

        @JvmField
        val TAB3: String = decodeString(byteArrayOf(), 125)

        @JvmField
        val TAB4: String = NativeStringDecoder.decodeString(byteArrayOf(), 175)

        @JvmField
        val TYPE: String = NativeStringDecoder.decodeString(byteArrayOf(), 252)

        @JvmField
        val SDK_TYPE: String = NativeStringDecoder.decodeString(byteArrayOf(), 145)
    }
}
