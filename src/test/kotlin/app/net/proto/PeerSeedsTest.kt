/*
 * Tests decoding of peer seed protobuf messages built by hand with CodedOutputStream. The bytes
 * helper runs writes against a fresh stream and flushes before taking the bytes. address encodes
 * one peer as a string in field 1, a port in field 2 and a varint in field 3. seedList holds two
 * peers as repeated field 1, plus fields 2 and 3. The tests decode that list, reject malformed
 * input, and read a signed wrapper from a gzip stream framed with a varint length prefix.
 */
package app.net.proto

import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.InvalidProtocolBufferException
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class PeerSeedsTest {
    private fun bytes(write: CodedOutputStream.() -> Unit): ByteString {
        val out = ByteString.newOutput()
        // CodedOutputStream buffers what it writes, so without flush the collected bytes could
        // come out empty or short.
        CodedOutputStream.newInstance(out).apply { write(); flush() }
        return out.toByteString()
    }

    private fun address(ip: String, port: Int) = bytes { writeString(1, ip); writeUInt32(2, port); writeUInt32(3, 1) }

    private val seedList = bytes {
        writeBytes(1, address("127.0.0.1", 8333))
        writeBytes(1, address("127.0.0.2", 18333))
        writeUInt64(2, 1700000000L)
        writeString(3, "main")
    }

    private fun seeds(list: PeerSeedList) = list.seedList.map { (it as PeerAddress).ipAddress to it.port }

    @Test
    fun decodesPeerSeedList() {
        val list = PeerSeedList.decodeFrom(seedList)
        assertEquals(listOf("127.0.0.1" to 8333, "127.0.0.2" to 18333), seeds(list))
        assertEquals(2, list.seedCount)
        assertEquals(1700000000L, list.timestamp)
        assertEquals("main", list.net)
    }

    @Test
    fun refusesBytesThatAreNoSeedListOrMissARequiredField() {
        // noNet carries only field 2, so the seeds and the net string are both absent.
        val noNet = bytes { writeUInt64(2, 1L) }
        val seedWithoutPort = bytes {
            writeBytes(1, bytes { writeString(1, "127.0.0.1"); writeUInt32(3, 1) })
            writeUInt64(2, 1L)
            writeString(3, "main")
        }
        // Cutting the last two bytes ends the message inside the final string field, so the parser
        // runs out of input.
        val truncated = seedList.substring(0, seedList.size() - 2)
        for (data in listOf(noNet, seedWithoutPort, truncated)) {
            assertThrows(InvalidProtocolBufferException::class.java) { PeerSeedList.decodeFrom(data) }
        }
    }

    @Test
    fun decodesSignedPeerSeedsFromGzipStream() {
        val signature = ByteString.copyFrom(ByteArray(64) { it.toByte() })
        val pubkey = ByteString.copyFrom(ByteArray(33) { 2 })
        val signed = bytes { writeBytes(1, seedList); writeBytes(2, signature); writeBytes(3, pubkey) }
        val gz = ByteArrayOutputStream()
        GZIPOutputStream(gz).use { out ->
            CodedOutputStream.newInstance(out).apply { writeUInt32NoTag(signed.size()); writeRawBytes(signed); flush() }
        }
        val seeds = SignedPeerSeeds.decodeDelimited(GZIPInputStream(ByteArrayInputStream(gz.toByteArray())))
        assertEquals(seedList, seeds.peerSeeds)
        assertEquals(signature, seeds.signature)
        assertEquals(pubkey, seeds.pubkey)
        assertEquals("127.0.0.2" to 18333, seeds(PeerSeedList.decodeFrom(seeds.peerSeeds))[1])
    }
}
