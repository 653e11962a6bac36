#!/usr/bin/env python3
"""Stand-in for the loan company's server, which can't be had here: answers each request of the
app's ApiInterface from stubs/data.json and the request. Usage: python3 stubs/server.py [port]"""
import json, os, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

DATA = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json")))
DEVICES = {}  # user code -> device id of the member's last sign-in


def login(body, q):
    if not any(m["UserCode"] == body.get("UserCode") and m["Password"] == body.get("Password") for m in DATA["Members"]):
        return {"ErrorCode": 1, "Message": "Invalid user code or password"}
    DEVICES[body["UserCode"]] = body.get("DeviceId", "")
    return {"ErrorCode": 0}


def device_verification(body, q):
    device = DEVICES.get(body.get("userCode"))
    return {"ErrorCode": 0, "DevileInfo": [{"deviceid": device}]} if device else {"ErrorCode": 1, "DevileInfo": []}


def advance_emi(body, q):
    emi = next((l["Emi"] for l in DATA["Loans"] if str(l["LoanID"]) == q.get("LoanId")), [])
    return {"ErrorCode": 0 if emi else 1, "EmiData": emi}


ROUTES = {
    ("POST", "/VersionCheck"): lambda body, q: {"Error_Code": 0 if body.get("AppVersion") == DATA["AppVersion"] else 1},
    ("POST", "/Login"): login,
    ("POST", "/DeviceVerification"): device_verification,
    ("GET", "/LoanSchemes"): lambda body, q: {"LoanScheme": DATA["Schemes"]},
    ("GET", "/LoanStatus"): lambda body, q: {"Data": [a for a in DATA["Applications"] if a["UserCode"] == q.get("UserCode")
                                                      and str(a["SchemeId"]) == q.get("SchemeId")]},
    ("GET", "/ActiveLoans"): lambda body, q: [l for l in DATA["Loans"] if l["UserCode"] == q.get("UserCode")],
    ("GET", "/AdvanceEmi"): advance_emi,
}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        route = ROUTES.get((self.command, url.path))
        body = json.loads(self.rfile.read(int(self.headers.get("Content-Length") or 0)) or b"{}")
        reply = route(body, {k: v[0] for k, v in parse_qs(url.query).items()}) if route else {"message": "No such request"}
        data = json.dumps(reply).encode()
        self.send_response(200 if route else 404)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    do_POST = do_GET


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    print(f"stub server on http://localhost:{port}/")
    ThreadingHTTPServer(("", port), Handler).serve_forever()
