package app.net.proto;

import app.proto.MessageBuilder;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.zip.GZIPInputStream;

/**
 * Protobuf type {@code SignedPeerSeeds}
 */
public final class SignedPeerSeeds extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  public SignedPeerSeeds() {
    this.peerSeeds_ = ByteString.EMPTY;
    this.signature_ = ByteString.EMPTY;
    this.pubkey_ = ByteString.EMPTY;
  }

  private int bitField0_;
  private byte memoizedIsInitialized = 2;
  public static final int PEER_SEEDS_FIELD_NUMBER = 1;
  private ByteString peerSeeds_;
  /**
   * @return The peerSeeds.
   */
  public ByteString getPeerSeeds() {
    return peerSeeds_;
  }

  public static final int SIGNATURE_FIELD_NUMBER = 2;
  private ByteString signature_;
  /**
   * @return The signature.
   */
  public ByteString getSignature() {
    return signature_;
  }

  public static final int PUBKEY_FIELD_NUMBER = 3;
  private ByteString pubkey_;
  /**
   * @return The pubkey.
   */
  public ByteString getPubkey() {
    return pubkey_;
  }

  public static SignedPeerSeeds decodeDelimited(
      GZIPInputStream data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, data);
  }

  @Override
  public Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 3: {
        return new SignedPeerSeeds();
      }
      case 4: {
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      case 2: {
          Object[] objects = new Object[] {
            "bitField0_",
            "peerSeeds_",
            "signature_",
            "pubkey_",
          };
          String info =
              "\u0001\u0003\0\u0001\u0001\u0003\u0003\0\0\u0003\u0001\u150a\0\u0002\u150a\u0001\u0003\u150a\u0002";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (SignedPeerSeeds.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case 0: {
        return memoizedIsInitialized;
      }
      case 1: {
        memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:SignedPeerSeeds)
  private static final SignedPeerSeeds DEFAULT_INSTANCE;
  static {
    SignedPeerSeeds defaultInstance =
        new SignedPeerSeeds();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      SignedPeerSeeds.class, defaultInstance);
  }

  private static volatile Parser PARSER;
}
