package app.proto

import com.google.protobuf.GeneratedMessageLite

/** The builder that a lite message's `dynamicMethod` hands out: edits a copy of the message. */
class MessageBuilder<M : GeneratedMessageLite<M, MessageBuilder<M>>>(defaultInstance: M) :
    GeneratedMessageLite.Builder<M, MessageBuilder<M>>(defaultInstance)
