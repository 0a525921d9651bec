package proxy

interface ImageFrame
