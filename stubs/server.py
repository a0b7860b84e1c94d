#!/usr/bin/env python3
"""Stand-in for the publisher's two servers, which can't be had here.

- android.publisher.example: Re-Ca.php lists the product categories (id, title); R-P.php?id=N lists
  the products of category N (title, image, link); /images/ serves the products' images.
- activate.publisher.example: book_cast.php?book_cast=B lists the update entries of book B
  (version, link); G-U-I.php is the licence server, which refuses every code: it answers an empty
  array, as the real one does for a code that matches no user.

The data comes from data.json beside this file. The app's URLs name no port, so this listens on
127.0.0.1:80 (run it as root); the hosts file beside it points both names at 127.0.0.1 when given
to the JVM as -Djdk.net.hosts.file.
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))

with open(os.path.join(HERE, 'data.json'), encoding='utf-8') as f:
    DATA = json.load(f)


def answer(host, path, query):
    """Returns (status, content type, body) for one request."""
    name = path.rsplit('/', 1)[-1]
    if host == 'android.publisher.example':
        if name == 'Re-Ca.php':
            return 200, 'application/json', DATA['categories']
        if name == 'R-P.php':
            return 200, 'application/json', DATA['products'].get(query.get('id', [''])[0], [])
        if path.startswith('/images/') and name in os.listdir(os.path.join(HERE, 'images')):
            with open(os.path.join(HERE, 'images', name), 'rb') as image:
                return 200, 'image/png', image.read()
    if host == 'activate.publisher.example':
        if name == 'book_cast.php':
            return 200, 'application/json', DATA['book_cast'].get(query.get('book_cast', [''])[0], [])
        if name == 'G-U-I.php':
            return 200, 'application/json', []
    return 404, 'application/json', []


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        host = (self.headers.get('Host') or '').split(':')[0]
        status, content_type, body = answer(host, url.path, parse_qs(url.query))
        if content_type == 'application/json':
            body = json.dumps(body, ensure_ascii=False).encode('utf-8')
        self.send_response(status)
        self.send_header('Content-Type', content_type)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 80
    server = ThreadingHTTPServer(('127.0.0.1', port), Handler)
    print('stubs listening on 127.0.0.1:%d' % port, flush=True)
    server.serve_forever()
