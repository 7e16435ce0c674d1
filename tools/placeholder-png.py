#!/usr/bin/env python3
"""Writes a plain placeholder PNG: one solid shape in one colour.
Usage: placeholder-png.py <out.png> <size> <#rrggbb> [rect|circle|ring|outline]"""
import struct, sys, zlib

out, size, colour = sys.argv[1], int(sys.argv[2]), sys.argv[3].lstrip('#')
shape = sys.argv[4] if len(sys.argv) > 4 else 'rect'
r, g, b = (int(colour[i:i + 2], 16) for i in (0, 2, 4))
c = (size - 1) / 2
rows = b''
for y in range(size):
    row = b'\0'
    for x in range(size):
        d2 = (x - c) ** 2 + (y - c) ** 2
        inside = (shape == 'rect' or (shape == 'circle' and d2 <= c * c)
                  or (shape == 'ring' and (c * 0.6) ** 2 <= d2 <= c * c)
                  or (shape == 'outline' and max(abs(x - c), abs(y - c)) > c - 1))
        row += bytes((r, g, b, 255 if inside else 0))
    rows += row

def chunk(kind, data):
    return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))

png = (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0))
       + chunk(b'IDAT', zlib.compress(rows, 9)) + chunk(b'IEND', b''))
open(out, 'wb').write(png)
