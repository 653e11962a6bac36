package com.telmevo.Network;

/**
 * Receives the replies of ApiClient.callApi; apiRequest is the number the caller gave the request.
 */
public interface ApiResponse {
    void OnResponse(String response, int apiRequest);

    void OnError(String errorResponse, int apiRequest);
}
