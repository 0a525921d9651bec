package app.net.proto;

import app.proto.MessageBuilder;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Protobuf type {@code PeerSeedList}
 */
public final class PeerSeedList extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public PeerSeedList() {
    this.seed_ = emptyProtobufList();
    this.net_ = "";
  }

  private int bitField0_;
  private byte memoizedIsInitialized = 2;
  public static final int SEED_FIELD_NUMBER = 1;
  private Internal.ProtobufList seed_;
  /**
   * @return The seed addresses.
   */
  public Internal.ProtobufList getSeedList() {
    return seed_;
  }
  /**
   * @return The number of seed addresses.
   */
  public int getSeedCount() {
    return seed_.size();
  }

  public static final int TIMESTAMP_FIELD_NUMBER = 2;
  private long timestamp_;
  /**
   * @return The timestamp.
   */
  public long getTimestamp() {
    return timestamp_;
  }

  public static final int NET_FIELD_NUMBER = 3;
  private String net_;
  /**
   * @return The net.
   */
  public String getNet() {
    return net_;
  }

  public static PeerSeedList decodeFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  @Override
  public Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 3: {
        return new PeerSeedList();
      }
      case 4: {
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      case 2: {
          Object[] objects = new Object[] {
            "bitField0_",
            "seed_",
            PeerAddress.class,
            "timestamp_",
            "net_",
          };
          String info =
              "\u0001\u0003\0\u0001\u0001\u0003\u0003\0\u0001\u0003\u0001\u041b\u0002\u1503\0\u0003\u1508\u0001";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (PeerSeedList.class) {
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


  // @@protoc_insertion_point(class_scope:PeerSeedList)
  private static final PeerSeedList DEFAULT_INSTANCE;
  static {
    PeerSeedList defaultInstance =
        new PeerSeedList();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      PeerSeedList.class, defaultInstance);
  }

  private static volatile Parser PARSER;
}
