package app.net.proto;

import app.proto.MessageBuilder;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Protobuf type {@code PeerAddress}
 */
public final class PeerAddress extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public PeerAddress() {
    this.ipAddress_ = "";
  }

  private int bitField0_;
  private byte memoizedIsInitialized = 2;
  public static final int IP_ADDRESS_FIELD_NUMBER = 1;
  private String ipAddress_;
  /**
   * @return The ipAddress.
   */
  public String getIpAddress() {
    return ipAddress_;
  }

  public static final int PORT_FIELD_NUMBER = 2;
  private int port_;
  /**
   * @return The port.
   */
  public int getPort() {
    return port_;
  }

  public static final int SERVICES_FIELD_NUMBER = 3;
  private int services_;

  @Override
  public Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 3: {
        return new PeerAddress();
      }
      case 4: {
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      case 2: {
          Object[] objects = new Object[] {
            "bitField0_",
            "ipAddress_",
            "port_",
            "services_",
          };
          String info =
              "\u0001\u0003\0\u0001\u0001\u0003\u0003\0\0\u0003\u0001\u1508\0\u0002\u150b\u0001\u0003\u150b\u0002";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (PeerAddress.class) {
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


  // @@protoc_insertion_point(class_scope:PeerAddress)
  private static final PeerAddress DEFAULT_INSTANCE;
  static {
    PeerAddress defaultInstance =
        new PeerAddress();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      PeerAddress.class, defaultInstance);
  }

  private static volatile Parser PARSER;
}
