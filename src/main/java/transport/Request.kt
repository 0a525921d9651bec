package transport

/** The request headers a client stream starts with. */
class Request
