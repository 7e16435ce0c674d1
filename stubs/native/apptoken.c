/*
 * Stand-in for the app's native token library (RequestBuilder.show()), see README.
 * It keeps no token: it returns the system property app.token, the token that the
 * content-server replacement in stubs/server expects ("" when the property is unset).
 * Built by the project's build: gcc -shared -fPIC, into target/native/libapptoken.so.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_alvinex_creator_maker_dalvolia_app_network_RequestBuilder_show(JNIEnv *env, jobject self)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, "app.token");
    jstring fallback = (*env)->NewStringUTF(env, "");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, key, fallback);
}
