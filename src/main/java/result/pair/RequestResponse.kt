/*
 * Pairs an OkHttp request with the response it produced.
 */
package result.pair

import okhttp3.Request
import okhttp3.Response

class RequestResponse(val request: Request, val response: Response)
