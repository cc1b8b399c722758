package uni.UNI4365B32
