/*
 * Native part of VideoPlayerActivity: TokenURL hands back, hex-encoded, the server case that
 * answers the player's valid link (Constants.APIConstants.TAG_GET_VALID_LINK, read through JNI).
 * Security.convertHexToString turns it back into text. Crypt is declared in Java but never called,
 * and is not implemented.
 */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL
Java_com_galtaria_app_ui_VideoPlayerActivity_TokenURL(JNIEnv *env, jobject thiz, jstring unused) {
    static const char digits[] = "0123456789abcdef";
    jclass constants = (*env)->FindClass(env, "com/galtaria/app/utils/Constants$APIConstants");
    if (constants == NULL) {
        return NULL;
    }
    jfieldID field = (*env)->GetStaticFieldID(env, constants, "TAG_GET_VALID_LINK", "Ljava/lang/String;");
    if (field == NULL) {
        return NULL;
    }
    jstring value = (jstring) (*env)->GetStaticObjectField(env, constants, field);
    const char *text = (*env)->GetStringUTFChars(env, value, NULL);
    jsize length = (*env)->GetStringUTFLength(env, value);
    char *hex = malloc(2 * (size_t) length + 1);
    for (jsize i = 0; i < length; i++) {
        unsigned char c = (unsigned char) text[i];
        hex[2 * i] = digits[c >> 4];
        hex[2 * i + 1] = digits[c & 0x0f];
    }
    hex[2 * length] = '\0';
    (*env)->ReleaseStringUTFChars(env, value, text);
    jstring result = (*env)->NewStringUTF(env, hex);
    free(hex);
    return result;
}
