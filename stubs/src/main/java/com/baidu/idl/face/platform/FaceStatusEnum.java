// Stand-in for the Baidu FaceSDK liveness module (faceplatform + faceplatform-ui): not served, and a
// face-liveness service that needs the camera: a button reports a completed check with a generated image.
package com.baidu.idl.face.platform;

public enum FaceStatusEnum {
    OK,
    Detect_NoFace,
    Detect_FacePointOut,
    Liveness_Eye,
    Liveness_Mouth,
    Liveness_HeadUp,
    Liveness_HeadDown,
    Liveness_HeadLeft,
    Liveness_HeadRight,
    Error_DetectTimeout,
    Error_LivenessTimeout,
    Error_Timeout
}
